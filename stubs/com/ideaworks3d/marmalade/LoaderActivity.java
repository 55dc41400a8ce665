// Stand-in for the Marmalade loader activity (the host engine), with only what this app uses.
package com.ideaworks3d.marmalade;

import android.os.Bundle;

public class LoaderActivity extends android.app.Activity
{
	public static LoaderActivity m_Activity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_Activity = this;
	}
}
