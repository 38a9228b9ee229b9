/*
 * Downloads an APK on a background thread into the owner's download directory and reports through
 * recommend.postStatus. It posts status 1 after each chunk, 2 with the file name on success, and
 * -1 with a message on any failure. Both outcomes set canDownload back to true, so another
 * download can be started.
 */
package com.solnerel.coupon.recommend;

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

class ApkDownloadThread extends Thread {
	final recommend owner;
	private final String url;

	ApkDownloadThread(recommend owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void run() {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(this.url);
		String trimmedUrl = this.url.trim();
		// The file name is whatever follows the last slash, e.g. ".../apk/demo.apk" gives
		// "demo.apk"; an existing file of that name is overwritten.
		String filename = trimmedUrl.substring(trimmedUrl.lastIndexOf("/") + 1);// 下载文件名称
		HttpEntity entity;
		InputStream is = null;
		FileOutputStream fileOutputStream = null;
		try {		
			HttpResponse response = client.execute(get);
			// 出错的应答（如 404）不当作安装包保存
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException(response.getStatusLine().toString());
			}
			entity = response.getEntity();
			// The content length is cast to int and sent as the progress total (arg2), which the
			// handler divides by.
			int length = (int) entity.getContentLength();
			is = entity.getContent();
			if (is != null) {
				File file = new File(this.owner.downloadDir);
				// Creates the directory tree on first use so the FileOutputStream below can open.
				if (!file.exists()) {
					file.mkdirs();
				}
				File resultFile = new File(this.owner.downloadDir, filename);
				fileOutputStream = new FileOutputStream(resultFile);
				byte[] buf = new byte[1024];
				int ch = -1;
				int process = 0;
				while ((ch = is.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, ch);
					process += ch;
					this.owner.postStatus(1, process, length, null);
				}
			}
			fileOutputStream.flush();
			this.owner.canDownload = true;
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			this.owner.postStatus(2, 0, 0, filename);
		} catch (Exception e) {
			// 下载失败后允许重新下载
			this.owner.canDownload = true;
			this.owner.postStatus(-1, 0, 0, "下载失败，请稍后重试！");
		} finally {
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
