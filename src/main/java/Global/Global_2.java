package Global;

/**
 * Static constant data
 */
@SuppressWarnings({"AssignmentToCollectionOrArrayFieldFromParameter","ReturnOfCollectionOrArrayField"})
public class Global_2
{
    // All fields here are compile-time constants, so Java copies their values into every class
    // that reads them. Changing one means those classes must be rebuilt too.
    public static final String COMPANY_NAME = "Acme Billing Company";                                             //Company name
    public static final String ROOTURL = "http://updates.vendor.example:8080/app/";                               //Root url for accessing url for updates, serialchecking and mails
    // GSTInvoice runs UpdateDatabase whenever this is greater than the version in the local config
    // table, then stores this value there. With a database at 29 and AppVer 30, the update runs
    // once and version becomes 30; on the next start 30 > 30 is false and nothing runs. Statements
    // added to UpdateDatabase reach existing databases only if this number is raised.
    public static final int AppVer = 30;                                                                          // The current version as in local db & remote db

    // messageTitle
    public static final String msg001 = "Invalid Credentials";                                                    // On wrong username/password
    // Each msgNNN holds fixed text shown to the user. Callers refer to the field, so the wording
    // can change without touching them, as long as they are rebuilt as noted above.
    public static final String msg002 = "The Current Password you entered is not matching";                       // On Wrong current password
    public static final String msg003 = "New Password and Confirm Password is not matching";                      // On wrong new password and confirm password
    public static final String msg004 = "Successfully registered";                                                // On completion of registration
    public static final String msg005 = "Please fill in valid details for required fields";                       // On missing or not the proper details are provided by the user
    public static final String msg006 = "No valid data found";                                                    // If no data in the database
    public static final String msg007 = "Please select invoice type : Sales or Service";                          // On invoice processing
    public static final String msg008 = "Please select the appropriate action";                                   // On option selections
    public static final String msg009 = "Please fill in the valid details";                                       // On details filling
    public static final String msg010 = "Unknown error. Please contact support for necessary actions";            // On unknown error
    public static final String msg011 = "Successfully Removed";                                                   // On completion of removal
    public static final String msg012 = "Successfully Updated";                                                   // On completion of updating
    public static final String msg013 = "Please select valid reverse charge";                                     // On selecting reverse charge
    public static final String msg014 = "Please select valid invoice number";                                     // On invoice processing
    public static final String msg015 = "Please select valid Company ID";                                         // On invoice processing
    public static final String msg016 = "Group name already exist.";                                              // On checking group name duplication
    public static final String msg017 = "Successfully Exported";                                                  // On completion of exporting
    public static final String msg018 = "Unknown error; Please Exit and Retry";                                   // On unknown error
    // The limit of 4 exists only in this text; nothing in this class enforces it, so the wording
    // must match whatever check uses it.
    public static final String msg019 = "You cannot enter more than 4 Characters in company ID.";                // On entering company id of more than 4 char
    public static final String msg020 = "Please select the Create Option";                                        // On deleting
    public static final String msg021 = "Please select Update Or Delete Option";                                  // On updating
    public static final String msg022 = "Please select the Row";                                                  // On updating
    public static final String msg023 = "Please select valid Buyer name.";                                        // On invoice processing
    public static final String msg024 = "Please provide beginning and end date";                                  // On Invoice processing
    public static final String msg025 = "Please save the invoice before printing";                                // On printing uninvoiced invoice
    public static final String msg026 = "Please enter valid username";                                            // On registration
    public static final String msg027 = "Please enter valid Company ID";                                          // On registration
    public static final String msg028 = "Please select valid vendor name";                                        // On bill processing
    public static final String msg029 = "Please select valid Quotation number";                                   // On bill processing
    public static final String msg030 = "Please select valid Purchase Order number";                              // On bill processing
    public static final String msg031 = "Please select valid Bill number";                                        // On bill processing
    public static final String msg032 = "Company name cannot be changed in the demo version";                     // If invalid serial number
    public static final String msg033 = "Please select the Create Or Update Option";                              // If no option selected
    public static final String msg034 = "Please select Update Option for Updating Records";                       // On creating duplicate rows.
    public static final String msg035 = "Please save the PO. No. before printing";                                // On printing loose purchase order
    public static final String msg036 = "Please save the Bill before printing";                                   // On printing loose bill
    public static final String msg037 = "Please save the Quotation before printing";                              // On printing loose quotation
    public static final String msg038 = "Please add your company details";                                        // If no company details are present
    public static final String msg039 = "Serial number cannot be validated. Please contact support@vendor.example"; // If serial number not validated
    public static final String msg040 = "Please select at least one document label.";                             // If label is not selected
    public static final String msg041 = "Please select reason.";                                                  // If reason is not selected
    // The first piece ends with a space so the two sentences stay apart when joined.
    public static final String msg042 = "This bank account can not be deleted as it already has transactions. "
            + "Please delete all transactions other than bank entries before deleting the account.";              // On check before bank delete
    // As above, the trailing space keeps the joined sentences apart.
    public static final String msg043 = "This group name can not be deleted as it already has transactions. "
            + "Please delete all transactions other than item entries before deleting the group.";              // On check before group delete     
    public static final String msg044 = "Item out of stock";                                                      // On checking stock
    public static final String msg045 = "Please check your internet connection and try again";                    // On internet connection is made
    public static final String msg046 = "Serial number cannot be validated; Please check your serial number and try again"; // On checking serial number
    public static final String msg047 = "Please save the Stock Transfer / Issue Note before printing";            // On Stock Transfer / Issue Note processing
    public static final String msg048 = "The email address for the recipient is invalid";                         // On mail send
    public static final String msg049 = "Email has been sent successfully.";                                      // On mail send
    
    public static final String msg050 = "Item successfully added.";                                               // On adding item
    
}
