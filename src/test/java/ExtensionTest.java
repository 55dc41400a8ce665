/*
 * Robolectric tests that start Main, with or without a view intent, then call the two extensions
 * as the host would and check what they did. IntentExtension is checked through the next started
 * activity. A true flag must give ACTION_VIEW with the file as data plus its type, and false gives
 * ACTION_SEND with the file as EXTRA_STREAM. RecieveContentExtension is checked by the files it
 * leaves in a temporary folder. Failures are checked by the entries each extension logs under its
 * own tag. Every test starts Main before calling an extension.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.calvevel.com.pdfcreator.Main;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest
{
	/**
	 * A fresh folder is made for each test and deleted afterwards, so copied files never carry
	 * over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The expected URI. It must match the path that startIntent and failuresAreLogged pass to
	 * androidStartIntent.
	 */
	private final Uri uri = Uri.fromFile(new File("/sdcard/a.pdf"));

	private ActivityController<Main> start(File file)
	{
		// A null file gives an ACTION_MAIN launch with no data, so there is nothing to receive.
		Intent intent = file == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
		return Robolectric.buildActivity(Main.class, intent).setup();
	}

	private Intent startIntent(boolean view)
	{
		// The launch carries no file. The started intent is read back from this same Main, so the
		// extension must start it through that activity.
		Main main = start(null).get();
		new IntentExtension().androidStartIntent("/sdcard/a.pdf", "pdf", view);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void viewOpensTheFileWithItsType()
	{
		Intent intent = startIntent(true);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getData());
		assertEquals("application/pdf", intent.getType());
	}

	@Test
	public void shareSendsTheFileAsStream()
	{
		Intent intent = startIntent(false);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("application/pdf", intent.getType());
		assertEquals(uri, intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void receiveCopiesTheNewestFile() throws Exception
	{
		File first = folder.newFile("first.pdf"), second = folder.newFile("second.pdf"), dir = folder.newFolder();
		Files.write(second.toPath(), new byte[3000]);
		// Main starts with the empty first.pdf, and then newIntent delivers second.pdf with its
		// 3000 zero bytes. Only that later file may appear in dir.
		start(first).newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(second)));
		new RecieveContentExtension().androidGetContent(dir.getPath());
		assertArrayEquals(new byte[3000], Files.readAllBytes(new File(dir, "second.pdf").toPath()));
		assertFalse(new File(dir, "first.pdf").exists());
	}

	@Test
	public void receiveCopiesNothingWithoutAnOutsideFile() throws Exception
	{
		File dir = folder.newFolder();
		start(null);
		new RecieveContentExtension().androidGetContent(dir.getPath());
		// The second case is a file inside the app's own data directory. It must not be copied
		// either, so dir stays empty after both calls.
		File own = new File(Main.m_Activity.getApplicationInfo().dataDir, "own.pdf");
		Files.write(own.toPath(), new byte[1]);
		start(own);
		new RecieveContentExtension().androidGetContent(dir.getPath());
		assertEquals(0, dir.list().length);
	}

	@Test
	public void failuresAreLogged() throws Exception
	{
		start(folder.newFile("a.pdf"));
		// The target folder does not exist, so the copy fails and must log.
		new RecieveContentExtension().androidGetContent(new File(folder.getRoot(), "none").getPath());
		// With true, startActivity throws when no activity resolves the intent, so the view call
		// fails too.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		new IntentExtension().androidStartIntent("/sdcard/a.pdf", "pdf", true);
		// Exactly one entry per tag. Each failure is logged once and is not rethrown, or the test
		// would stop here.
		assertEquals(1, ShadowLog.getLogsForTag("RecieveContentExtension").size());
		assertEquals(1, ShadowLog.getLogsForTag("IntentExtension").size());
	}
}
