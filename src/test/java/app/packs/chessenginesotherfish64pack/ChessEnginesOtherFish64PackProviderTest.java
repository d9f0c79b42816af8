/*
 * Checks through the app's content resolver that the engine provider lists engines only when the
 * faked CPU ABI is arm64-v8a. It also checks that opening a listed filename streams that file's
 * bytes from the native library directory, and that opening an unlisted name fails.
 */
package app.packs.chessenginesotherfish64pack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChessEnginesOtherFish64PackProviderTest {
    @Test
    public void listsAndOpensEnginesOnArm64Only() throws Exception {
        Uri uri = Uri.parse("content://app.packs.chessenginesotherfish64pack");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Each query reads the ABI again, so changing this static field between the two queries
        // changes how many rows come back.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        assertEquals(0, resolver.query(uri, null, null, null, null).getCount());
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "arm64-v8a");
        Cursor cursor = resolver.query(uri, null, null, null, null);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Gadfly 64", cursor.getString(cursor.getColumnIndex("name")));
        String filename = cursor.getString(cursor.getColumnIndex("filename"));
        // The listed filename is written into a temporary directory, which then becomes
        // nativeLibraryDir, because the provider resolves an opened URI against that directory by
        // its last path segment; the three bytes are what the stream must return.
        Path dir = Files.createTempDirectory("lib");
        Files.write(dir.resolve(filename), new byte[] {1, 2, 3});
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = dir.toString();
        try (InputStream in = resolver.openInputStream(Uri.withAppendedPath(uri, filename))) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        // A name with no file in that directory makes the open throw FileNotFoundException instead
        // of yielding an empty stream.
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(Uri.withAppendedPath(uri, "libnone.so")));
    }
}
