/*
 * Empty subclass of MainActivity that adds no behaviour of its own.
 */
package com.calvevel.com.pdfcreator;

import com.android.mainactivity.MainActivity;

public class Main extends MainActivity 
{
}
