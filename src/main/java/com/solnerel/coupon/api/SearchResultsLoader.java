/*
 * Runs one search request on a worker thread and parses each pic element of the XML reply into a
 * CouponInfo. If results exist and the search was not cancelled, it replaces SoftwareInfo.entries
 * and sends 1 to the main handler. An empty list sends 2.
 */
package com.solnerel.coupon.api;

import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class SearchResultsLoader implements Runnable {
	final SearchGoClickListener owner;
	private final String url;
	
	SearchResultsLoader(SearchGoClickListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void run() {
		// 创建 Document Builder
		DocumentBuilderFactory dbf = CouponUtils.newDocumentBuilderFactory();
		List<CouponInfo> picList = new ArrayList<CouponInfo>();
		HttpURLConnection _httpConn = null;
		try {
			
			// 打开 url 联接
			URL searchurl = new URL(url);
			_httpConn = (HttpURLConnection) searchurl.openConnection();
			_httpConn.setDoInput(true);
			_httpConn.connect();//启用联接

			// 下载文件
			InputStream in = _httpConn.getInputStream();
			//parse a document 
			Document xmldoc = dbf.newDocumentBuilder().parse(in);
			Element xmlroot = xmldoc.getDocumentElement();
			
			// 关闭文件
			in.close();
			
			NodeList pics = xmlroot.getElementsByTagName("pic");
			for (int i = 0; i < pics.getLength(); i++) {  
	            CouponInfo tmp = new CouponInfo();  
	            Element e = (Element) pics.item(i);
	            tmp.setCode(e.getFirstChild().getNodeValue());
	            // No p attribute is read here, so the coupon name keeps whatever default
	            // CouponInfo gives it.
	            tmp.setShopName(e.getAttribute("id"));
	            tmp.setStartDate(e.getAttribute("name"));
	            tmp.setEndDate(e.getAttribute("info"));
	            tmp.setDescription(e.getAttribute("ifhot"));
	            tmp.setValidity(e.getAttribute("use"));
	            picList.add(tmp);
	        }
		} catch (Exception e) {
			// Errors are only logged. Entries parsed before a failure stay in the list and can
			// still be reported as a success; a failure before the first entry reports 2.
			e.printStackTrace();
		} finally {
			if (_httpConn != null) {
				_httpConn.disconnect();
			}
		}
		
		if(picList.size() > 0)
		{
			// A dismissed progress dialog sets this flag, and then no message is sent even though
			// results exist.
			if(!owner.activity.searchCancelled)
			{
				SoftwareInfo.entries = picList;//存入共享列表
				
				//消息通知主程序线程更新UI
				Message message = new Message();
				message.what = 1;
				owner.activity.handler.sendMessage(message);//搜索成功
			}
		}
		else
		{
			//消息通知主程序线程更新UI
			Message message = new Message();
			message.what = 2;
			owner.activity.handler.sendMessage(message);//搜索失败
		}
	}
}
