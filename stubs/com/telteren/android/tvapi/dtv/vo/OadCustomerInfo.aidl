// Stand-in declaration of the TV middleware's parcelable com.telteren.android.tvapi.dtv.vo.OadCustomerInfo.
package com.telteren.android.tvapi.dtv.vo;

parcelable OadCustomerInfo;
