package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Stand-in (stubs/): the Windows classic look and feel ships only with Windows' Java.
 * Elsewhere this plain class lets GSTInvoice set it; it is the Metal look and feel.
 */
public class WindowsClassicLookAndFeel extends MetalLookAndFeel
{
}
