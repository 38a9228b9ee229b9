/*
 * Fetches the picture list for one category in the background and builds a CouponInfo for each pic
 * element. If the list is not empty and the load was not cancelled, it replaces
 * SoftwareInfo.entries and sends 3 to the main handler. An empty list sends 4, and any network or
 * parse exception sends 5.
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

class PicListLoader implements Runnable {
	final ActivityMain activity;
	private final String category;
	
	PicListLoader(ActivityMain main, String category) {
		this.activity = main;
		this.category = category;
	}

	@Override
	public void run(){
		// 创建 Document Builder
		DocumentBuilderFactory dbf = CouponUtils.newDocumentBuilderFactory();
		List<CouponInfo> picList = new ArrayList<CouponInfo>();
		HttpURLConnection _httpConn = null;
		try {

			// The category is inserted into the file name as given; for example, category 7
			// requests c7.htm under the class path.
			String _urlDown = "http://service.example/data/class/c"+category+".htm" ;//链接
			
			// 打开 url 联接
			URL url = new URL(_urlDown);
			_httpConn = (HttpURLConnection) url.openConnection();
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
	            // A pic element with no child text throws here, so the whole load reports 5.
	            tmp.setCode(e.getFirstChild().getNodeValue());
	            // The shop name holds the category itself rather than an attribute, and the ifhot
	            // attribute goes into the description.
	            tmp.setShopName(category);
	            tmp.setStartDate(e.getAttribute("name"));
	            tmp.setEndDate(e.getAttribute("info"));
	            tmp.setDescription(e.getAttribute("ifhot"));
	            tmp.setValidity(e.getAttribute("use"));
	            tmp.setCouponName(e.getAttribute("p"));
	            picList.add(tmp);
	        }
			
			if(picList.size() > 0)
			{
				// Dismissing the loading dialog sets this flag through MainDismissListener, and
				// the results are then dropped with no message.
				if(!activity.classLoadCancelled)
				{
					SoftwareInfo.entries = picList;//存入共享列表
					
					//消息通知主程序线程更新UI
					Message message = new Message();
					message.what = 3;
					activity.handler.sendMessage(message);
				}
			}
			else
			{
				//消息通知主程序线程更新UI
				Message message = new Message();
				message.what = 4;
				activity.handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			//消息通知主程序线程更新UI
			Message message = new Message();
			message.what = 5;
			activity.handler.sendMessage(message);
		} finally {
			if (_httpConn != null) {
				_httpConn.disconnect();
			}
		}
	}
	
}
