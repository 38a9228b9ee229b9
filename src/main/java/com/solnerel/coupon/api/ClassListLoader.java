/*
 * Runs off the UI thread to fetch the category XML, parse it into ShopInfo entries stored in the
 * shared SoftwareInfo.cache, and report one outcome to the index activity's handler. Outcomes are
 * chosen in priority order: update prompt (what 3), announcement (4), success (1) or a failure
 * message (2). A logo download request (5) may be sent before that outcome. Any exception while
 * fetching or parsing, including a missing numeric attribute, ends in the network-error message.
 */
package com.solnerel.coupon.api;

import android.content.SharedPreferences;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ClassListLoader implements Runnable {
    
    ClassListLoader(ActivityIndex actIndex){
        outer = actIndex;
    }
    
    @Override
    public void run() {
        // The file opened below comes from getFilesDir() under the same name passed here, so the
        // two names must stay in step.
        outer.fetchFile(outer.serverUrl, "class.xml");
        DocumentBuilderFactory factory = CouponUtils.newDocumentBuilderFactory();
        InputStream inputStream = null;
        try {
            Thread.sleep(300);
            File xmlFile = new File(outer.getFilesDir(), "class.xml");
            inputStream = new FileInputStream(xmlFile);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            Element root = doc.getDocumentElement();
            inputStream.close();
            //解析XML
            List<ShopInfo> list = new ArrayList<ShopInfo>();
            ShopInfo shop = null;
            // Each item becomes one ShopInfo whose name is its text; attributes go into the
            // setters as written, so id lands in address, class in phone, new in website and ratio
            // in email. An item without text or with a non-numeric n throws and aborts the whole
            // load.
            NodeList entries = root.getElementsByTagName("item");
            for(int i = 0;i < entries.getLength();i++) {
                Element entry = (Element)entries.item(i);
                shop = new ShopInfo();
                shop.setName(entry.getFirstChild().getNodeValue());
                shop.setAddress(entry.getAttribute("id"));
                shop.setPhone(entry.getAttribute("class"));
                shop.setWebsite(entry.getAttribute("new"));
                shop.setEmail(entry.getAttribute("ratio"));
                shop.setCount(Integer.valueOf(entry.getAttribute("n")));
                list.add(shop);
            }
            
            // The cache is replaced only after every item parsed, so a failure above leaves the
            // earlier cache in place.
            SoftwareInfo.cache = list;
            //解析版本号
            Element entry = (Element)root.getElementsByTagName("SYSINFO").item(0);
            int ver = Integer.valueOf(entry.getAttribute("version")).intValue();
            int logoVer = Integer.valueOf(entry.getAttribute("logover")).intValue();
            outer.infoNum = Integer.valueOf(entry.getAttribute("num")).intValue();
            String info = entry.getAttribute("info");
            SoftwareInfo.mode = Integer.valueOf(entry.getAttribute("ad")).intValue();

            // A server logo version of 0 clears the saved version instead; e.g. saved 3 with
            // server 4 requests a download, while server 0 stores 0.
            if(logoVer > outer.logoVersion) {
                //下载新的LOGO
                outer.handler.sendMessage(outer.handler.obtainMessage(5, Integer.valueOf(logoVer)));
            } else if(logoVer == 0) {
                //清空Logo
                SharedPreferences SP = outer.getPreferences(android.content.Context.MODE_PRIVATE);
                SharedPreferences.Editor SPE = SP.edit();
                SPE.putInt("logovertion", 0);
                SPE.commit();
            }
            // Only one outcome is sent: an update wins over an announcement, which wins over plain
            // success.
            if (ver > outer.versionCode) {
                //要求升级
                outer.updateUrl = entry.getAttribute("url");
                outer.newVersionName = entry.getAttribute("versionname");
                outer.versionIntroduce = entry.getAttribute("versionintroduce");
                outer.updateMode = entry.getAttribute("updatamode");
                Message p = new Message();
                p.what=3;
                outer.handler.sendMessage(p);
            } else if(outer.infoNum > outer.shownInfoNum) {
                //公告消息
                outer.handler.sendMessage(outer.handler.obtainMessage(4, info));
            } else if(list != null && list.size() > 0) {
                Message p = new Message();
                p.what = 1;
                outer.handler.sendMessage(p);
            } else {
                outer.handler.sendMessage(outer.handler.obtainMessage(2, "获取图片数据失败！"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            outer.handler.sendMessage(outer.handler.obtainMessage(2, "网络连接错误！"));
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    final ActivityIndex outer;

}
