/*
 * Launcher activity that keeps a static handle to its running instance and keeps its current
 * intent up to date for the extensions.
 */
package com.android.mainactivity;

import android.content.Intent;
import android.os.Bundle;

import com.ideaworks3d.marmalade.LoaderActivity;

public class MainActivity extends LoaderActivity
{
	public static MainActivity m_Activity;
	
    @Override
    protected void onNewIntent(Intent intent){
            super.onNewIntent(intent);
            // Replaces the stored intent so later getIntent calls see the newest one.
            super.setIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
  
        super.onCreate(savedInstanceState);
	 	m_Activity = this;
    }
     
    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
    }
}
