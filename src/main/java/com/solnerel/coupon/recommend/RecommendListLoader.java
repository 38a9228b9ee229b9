/*
 * Builds the recommendation list on a worker thread. It fetches an XML document over HTTP, turns
 * each pinfo element into a RecommendInfo appended to the owner's list, then posts status 3 if the
 * list has entries or 4 if it is empty. Errors are only printed, so entries parsed before a
 * failure are kept.
 */
package com.solnerel.coupon.recommend;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.solnerel.coupon.api.CouponUtils;

class RecommendListLoader implements Runnable {
	final recommend owner;

	RecommendListLoader(recommend owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		DocumentBuilderFactory dbf = CouponUtils.newDocumentBuilderFactory();
		HttpURLConnection conn = null;
		try {
			DocumentBuilder db = null;
			// 打开一个连接，到时我们像url请求
			URL url = new URL("http://203.0.113.10/apk/recommendall.xml");
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();// 之后我们就可以从httpconnetion中获取到流对象了.
			InputStream is = conn.getInputStream();// 接下我们把得到的流给解析下
			db = dbf.newDocumentBuilder();
			Document doc = db.parse(is);
			Element element = doc.getDocumentElement();
			// getElementsByTagName matches pinfo elements at any depth below the root, in document
			// order.
			NodeList nodes = element.getElementsByTagName("pinfo");
			for (int i = 0; i < nodes.getLength(); i++) {
				RecommendInfo tmpinfo=new RecommendInfo();
				Element e = (Element) nodes.item(i);
				// The mode attribute becomes the action type; child elements name, purl, uri, pic
				// and info fill the other fields, and unknown children are ignored.
				tmpinfo.setActionType(e.getAttribute("mode"));
				NodeList d = e.getChildNodes();
				Element c;
				for (int j = 0; j < d.getLength(); j++) {
					Node ndd = d.item(j);
					// Skips text and whitespace nodes between the child elements.
					if(ndd.getNodeType()==Node.ELEMENT_NODE){
						c=(Element)ndd;
						if ("name".equals(c.getNodeName())) {
							tmpinfo.setName(c.getTextContent());
						} else if ("purl".equals(c.getNodeName())) {
							tmpinfo.setPageUrl(c.getTextContent());
						} else if ("uri".equals(c.getNodeName())) {
							tmpinfo.setPackageName(c.getTextContent());
						} else if ("pic".equals(c.getNodeName())) {
							tmpinfo.setPicUrl(c.getTextContent());
						} else if ("info".equals(c.getNodeName())) {
							tmpinfo.setInfo(c.getTextContent());
						}
					}
				}
				//排除自己
				if(!this.owner.packageName.equals(tmpinfo.getPackageName())){
					this.owner.list.add(tmpinfo);
				}
			}
			is.close();// xml读完关闭下。
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		if(this.owner.list!=null && !this.owner.list.isEmpty()){
			this.owner.postStatus(3,0,0,null);
		}else{
			this.owner.postStatus(4, 0, 0, null);
		}
	}
}
