/*
 * Copies the file named by the current activity intent's data URI into a given directory, keeping
 * its file name. The intent is read from MainActivity.m_Activity, so that field must already be
 * set by onCreate. A missing URI, or a source whose canonical path lies inside the app's data
 * directory, returns without copying. Failures inside the try are logged rather than thrown.
 */
import android.content.Intent;
import android.util.Log;

import com.android.mainactivity.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Receives the file the activity was started with.
 */
class RecieveContentExtension
{
    /**
     * Copies the file referenced by the activity's intent data into the given directory.
     */
    public void androidGetContent(final String destinationDirectory)
    {
		final Intent intent = MainActivity.m_Activity.getIntent();
        
		if (intent.getData() == null)
    	{
    		return;
    	}
		else
		{
			String sourcePath = intent.getData().getPath();
             
            File source = new File(sourcePath);
             
            // The substring keeps the slash found by lastIndexOf, so "/sdcard/a.pdf" into "/out"
            // gives "/out//a.pdf".
            String destinationPath = destinationDirectory + "/" + sourcePath.substring(sourcePath.lastIndexOf('/'));
			
            File destination = new File(destinationPath);
        	
            try
            {
                File dataDirectory = new File(MainActivity.m_Activity.getApplicationInfo().dataDir);
                if (isInsideDirectory(source, dataDirectory))
                {
                    return;
                }

                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination))
                {
                    byte[] buf = new byte[1024];
                    int len;
                   
                    // read returns -1 at end of stream, which ends the loop.
                    while ((len = in.read(buf)) > 0){
                        out.write(buf, 0, len);
                    }
                }
            }
            catch (Exception e)
            {
                Log.e("RecieveContentExtension", "Could not copy " + sourcePath + " to " + destinationPath, e);
            }
		}
    }

    /**
     * Canonical paths resolve ".." and symlinks first, and appending the separator stops
     * "/data/app2" from matching "/data/app".
     */
    private static boolean isInsideDirectory(final File file, final File directory) throws IOException
    {
        String directoryPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.equals(directoryPath) || filePath.startsWith(directoryPath + File.separator);
    }
    
}
