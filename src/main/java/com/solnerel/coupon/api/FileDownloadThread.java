/*
 * Downloads the update file from a URL on a background thread into the index activity's download
 * directory and reports through updateProgress. The codes passed are 1 after each chunk with bytes
 * so far and total, 2 with the file name on completion, and -1 for any failure.
 */
package com.solnerel.coupon.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class FileDownloadThread extends Thread {
    
    FileDownloadThread(ActivityIndex actIndex,String url) {
        outer = actIndex;
        this.url = url;
    }
    
    @Override
    public void run() {
        InputStream is = null;
        FileOutputStream fos = null;
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        String trimmedUrl = url.trim();
        // The saved file takes the last path segment of the trimmed URL, e.g. a URL ending in
        // /a/b.apk saves as b.apk.
        String fileNameString = trimmedUrl.substring(trimmedUrl.lastIndexOf("/")+1);
        try {
            HttpResponse response = client.execute(get);
            // 出错的应答（如 404）不当作升级文件保存
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new IOException(response.getStatusLine().toString());
            }
            HttpEntity entity = response.getEntity();
            // HttpEntity reports -1 when the length is unknown, so progress totals can be -1; the
            // value is also cut to int.
            int length = (int) entity.getContentLength();
            is = entity.getContent();
            if (is != null) {
                File fil = new File(outer.downloadDir);
                if(!fil.exists()) {
                    fil.mkdirs();
                }
                File file = new File(outer.downloadDir, fileNameString);
                fos = new FileOutputStream(file);
                byte[] b = new byte[1024];
                int ch = -1,count = 0;
                // Reads 1024-byte chunks and reports after each write, so progress fires once per
                // chunk.
                while((ch = is.read(b)) != -1) {
                    fos.write(b, 0, ch);
                    count += ch;
                    outer.updateProgress(1,count,length,null);
                }
            }
            //下载完成通知
            outer.updateProgress(2,0,0,fileNameString);
            fos.flush();
            if (fos != null) {
                fos.close();
            }
        } catch (Exception e) {
            // Any failure, including a non-200 status, only reports -1; bytes already written stay
            // in the file.
            outer.updateProgress(-1,0,0,null);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    final ActivityIndex outer;
    
    private final String url;

}
