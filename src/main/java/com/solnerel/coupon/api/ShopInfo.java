/*
 * Plain mutable holder for one shop's contact strings and an integer count. The count stays 0
 * until setCount is called, and no value is checked.
 */
package com.solnerel.coupon.api;

public class ShopInfo {
	   private String name;
	    private String address;
	    private String phone;
	    private String website;
	    private String email;
	    private int count;
		public String getName() {
			return name;
		}
		public void setCount(int count) {
			this.count = count;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public String getPhone() {
			return phone;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public int getCount() {
			return count;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public void setWebsite(String website) {
			this.website = website;
		}
	    
}
