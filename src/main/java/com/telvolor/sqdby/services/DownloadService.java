package com.telvolor.sqdby.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.telvolor.sqdby.model.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file to <external storage>/download/ for a bound client. Messages in: 2 gives the
 * client's reply Messenger, 3 carries the FileInfo to download. Messages out: 3 with the FileInfo
 * when the download starts, 5 with arg1 = bytes done and arg2 = total, 6 with the FileInfo when
 * done, 4 with the FileInfo when it fails.
 */
public class DownloadService extends Service {

    private Messenger client;

    @SuppressLint("HandlerLeak")
    private final Messenger messenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                client = msg.replyTo;
            } else if (msg.what == 3 && msg.obj instanceof FileInfo) {
                final FileInfo fileInfo = (FileInfo) msg.obj;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        download(fileInfo);
                    }
                }).start();
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void download(FileInfo fileInfo) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(fileInfo.getUrl()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int total = connection.getContentLength();
            fileInfo.setLength(total);
            File dir = new File(Environment.getExternalStorageDirectory(), "download");
            dir.mkdirs();
            send(3, 0, 0, fileInfo);
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(new File(dir, fileInfo.getFileName()))) {
                byte[] buffer = new byte[8192];
                int finished = 0;
                long lastReport = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    finished += read;
                    if (System.currentTimeMillis() - lastReport > 500) {
                        lastReport = System.currentTimeMillis();
                        send(5, finished, total, null);
                    }
                }
                fileInfo.setFinished(finished);
                send(5, finished, total, null);
            }
            send(6, 0, 0, fileInfo);
        } catch (IOException e) {
            e.printStackTrace();
            // A broken download leaves no partial file, and the client hears that it failed.
            new File(new File(Environment.getExternalStorageDirectory(), "download"), fileInfo.getFileName()).delete();
            send(4, 0, 0, fileInfo);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void send(int what, int arg1, int arg2, Object obj) {
        if (client == null) {
            return;
        }
        Message message = Message.obtain(null, what, arg1, arg2, obj);
        try {
            client.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
