/*
 * Plain mutable holder for one coupon's fields. Every field is a String, so the start and end
 * dates stay as unparsed text, and no value is checked or defaulted beyond null. Callers fill it
 * through the setters and read it back through the getters, and nothing is computed or shared.
 */
package com.solnerel.coupon.api;

public class CouponInfo {
	   private String code;
	    private String shopName;
	    private String startDate;
	    /**
	     * endDate is stored as given, and nothing here compares it with startDate.
	     */
	    private String endDate;  
	    private String description;
	    private String validity;
	    private String couponName;
		public String getCouponName() {
			return couponName;
		}
		public void setCouponName(String couponName) {
			this.couponName = couponName;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getShopName() {
			return shopName;
		}
		public void setShopName(String shopName) {
			this.shopName = shopName;
		}
		public String getStartDate() {
			return startDate;
		}
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		public String getEndDate() {
			return endDate;
		}
		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}
		public String getValidity() {
			return validity;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public void setValidity(String validity) {
			this.validity = validity;
		}
	    
}
