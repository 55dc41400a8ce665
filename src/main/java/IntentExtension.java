import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.io.File;

/**
 * Simple extension to provide access to start intents
 */

class IntentExtension
{
	/**
	 * This function is responsible for creating and send an Intent with the file provided
	 */
	public void androidStartIntent(final String filename, final String extension, final boolean view)
	{
		try
		{
			// The Marmalade loader activity serves as the context that starts the intent.
			final Context context = LoaderActivity.m_Activity;
			Intent intent = new Intent();
			File file = new File(filename);
			/** Will open file according to extension. **/
			if (view)
			{
				intent.setAction(Intent.ACTION_VIEW);
				// The MIME type comes from the extension argument, given without a leading dot; an
				// unknown extension yields a null type.
				intent.setDataAndType(Uri.fromFile(file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
			}else{
				// Otherwise the file is shared: the type goes on the intent and the file URI in
				// EXTRA_STREAM.
				intent.setAction(Intent.ACTION_SEND);
				intent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));		
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));	
			}	
			context.startActivity(intent);
			
		}
		catch (Exception e)
		{
			Log.e("IntentExtension", "Could not open " + filename, e);
		}
	}
}
