// Stand-in for the chess engine support library's provider, which no reachable registry serves: lists the
// engines of the app's res/xml/enginelist.xml for this device's ABI and opens their files read-only.
package com.kalab.chess.enginesupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;

public class ChessEngineProvider extends ContentProvider {
    @Override
    public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"name", "filename"});
        int id = getContext().getResources().getIdentifier("enginelist", "xml", getContext().getPackageName());
        try (XmlResourceParser parser = getContext().getResources().getXml(id)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String target = event == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "target") : null;
                if (target != null && (target.equals(Build.CPU_ABI) || target.equals(Build.CPU_ABI2)))
                    cursor.addRow(new Object[] {parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "filename")});
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getApplicationInfo().nativeLibraryDir, uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException(); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { throw new UnsupportedOperationException(); }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { throw new UnsupportedOperationException(); }
}
