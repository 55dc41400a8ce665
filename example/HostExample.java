// Example, not a test: does the Marmalade loader's part. It starts Main with the file -Dfile, as Android
// does, then calls both extensions as the app's native side does, and prints the intent handed on.
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.calvevel.com.pdfcreator.Main;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	@Test
	public void run()
	{
		// Reads the -Dfile path. If the property is missing this gives null, and new File(null)
		// then throws before the activity is built.
		String file = System.getProperty("file");
		// setup() takes the activity through create, start and resume, so Main is running before
		// either extension is called.
		Main main = Robolectric.buildActivity(Main.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file)))).setup().get();
		new RecieveContentExtension().androidGetContent(System.getProperty("dir"));
		// Boolean.getBoolean is true only when -Dview is "true" (any case). Otherwise the call
		// takes the share path.
		new IntentExtension().androidStartIntent(file, System.getProperty("ext"), Boolean.getBoolean("view"));
		// Robolectric records what the activity started, and this takes the intent the extension
		// launched.
		Intent intent = shadowOf(main).getNextStartedActivity();
		System.out.println(intent.getAction() + " " + intent.getData() + " " + intent.getType() + " " + intent.getExtras());
	}
}
