/*
 * A four-function calculator panel whose keys all share one handler. The handler works on the
 * display text plus three fields: the running result, the pending operator, and a flag that says
 * the next digit starts a new number. An operator or "=" applies the pending operator to the
 * display value, shows the result and records the new operator.
 */
package Utility;

import java.awt.BorderLayout;
import java.awt.GridLayout;

/**
 * A simple calculator panel: display, digits, point, + - * /, = and clear
 */

public class Calculator extends javax.swing.JPanel {
    /**
     * Running result that the pending operator is applied to.
     */
    private double acc = 0.0;
    /**
     * Pending operator; an empty string means none, so the next value entered simply replaces acc.
     */
    private String op = "";
    /**
     * True after an operator, "=", or "C"; the next digit then replaces the display instead of
     * extending it.
     */
    private boolean newEntry = true;

    public Calculator() {
        initComponents();
    }

    private void initComponents() {
        display_TextField = new javax.swing.JTextField("0");
        keys_Panel = new javax.swing.JPanel(new GridLayout(4, 4, 4, 4));

        display_TextField.setEditable(false);
        display_TextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        display_TextField.setFont(new java.awt.Font("Times New Roman", 1, 20));
        // Keys are listed row by row, so the 4x4 grid reads 7 8 9 /, 4 5 6 *, 1 2 3 -, 0 . = +.
        for(String k : new String[]{"7", "8", "9", "/", "4", "5", "6", "*", "1", "2", "3", "-", "0", ".", "=", "+"}){
            javax.swing.JButton key_Button = new javax.swing.JButton(k);
            key_Button.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    key_ButtonActionPerformed(evt);
                }
            });
            keys_Panel.add(key_Button);
        }
        // "C" uses the same handler; each button's action command is its label, which is how the
        // handler tells keys apart.
        clear_Button = new javax.swing.JButton("C");
        clear_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                key_ButtonActionPerformed(evt);
            }
        });

        setLayout(new BorderLayout(4, 4));
        setBorder(javax.swing.BorderFactory.createEmptyBorder(6, 6, 6, 6));
        add(display_TextField, BorderLayout.NORTH);
        add(keys_Panel, BorderLayout.CENTER);
        add(clear_Button, BorderLayout.SOUTH);
    }

    private void key_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String k = evt.getActionCommand();
        String text = display_TextField.getText();
        if(k.equals("C")){
            acc = 0.0;
            op = "";
            newEntry = true;
            display_TextField.setText("0");
        }else if(k.matches("[0-9]")){
            // A lone "0" is replaced rather than extended, so typing 0 then 5 shows "5", not "05".
            display_TextField.setText(newEntry || text.equals("0") ? k : text + k);
            newEntry = false;
        }else if(k.equals(".")){
            // Starting a new number with the point gives "0."; a second point in the same number
            // is ignored.
            if(newEntry){
                display_TextField.setText("0.");
            }else if(!text.contains(".")){
                display_TextField.setText(text + ".");
            }
            newEntry = false;
        }else{
            // Two operators in a row only swap the pending operator without computing. Example: 7
            // + 3 * sets acc to 10 at "*", shows it, and leaves "*" pending.
            if(!newEntry || op.length() == 0){
                double val = Double.parseDouble(text);
                acc = op.equals("+") ? acc + val : op.equals("-") ? acc - val
                        : op.equals("*") ? acc * val : op.equals("/") ? acc / val : val;
                // Shows up to ten decimals with no trailing zeros, so 0.1 + 0.2 displays "0.3"
                // rather than the raw double.
                display_TextField.setText(new java.text.DecimalFormat("#0.##########").format(acc));
            }
            // "=" clears the pending operator, so the next operator loads the displayed result
            // into acc as a fresh start.
            op = k.equals("=") ? "" : k;
            newEntry = true;
        }
    }

    private javax.swing.JTextField display_TextField;
    private javax.swing.JPanel keys_Panel;
    private javax.swing.JButton clear_Button;
}
