/*
 * Static helpers shared by the screens: a connectivity check and its warning dialog, a blank-text
 * test, and reading a picked content Uri into a named multipart part for Retrofit uploads.
 * filePart calls fileName for the part's file name and asks the ContentResolver for the MIME type.
 */
package com.galvetia.patanartsincollege.custem;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GeneralCode {

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected. This shows that a
        // link is up, not that the server can be reached.
        return info != null && info.isConnected();
    }

    public static void showDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again...!!")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static boolean isEmptyString(String text) {
        // Because of the trim, "   " counts as empty, just as "" and null do.
        return text == null || text.trim().length() == 0;
    }

    // The name of a file picked from the device
    public static String fileName(Context context, Uri uri) {
        // Kept as the result when the provider gives no DISPLAY_NAME column or no row; for
        // example, a file Uri ending in /photo.jpg yields "photo.jpg".
        String name = uri.getLastPathSegment();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (index != -1 && cursor.moveToFirst()) {
                name = cursor.getString(index);
            }
            cursor.close();
        }
        return name;
    }

    // A file picked from the device, as the multipart part of an upload
    public static MultipartBody.Part filePart(Context context, String part, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("No content at " + uri);
        }
        // The whole file is buffered in memory in 8192-byte chunks, so memory use grows with the
        // file's size.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
        inputStream.close();
        String type = context.getContentResolver().getType(uri);
        return MultipartBody.Part.createFormData(part, fileName(context, uri),
                RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), outputStream.toByteArray()));
    }
}
