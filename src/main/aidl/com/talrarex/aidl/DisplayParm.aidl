package com.talrarex.aidl;

parcelable DisplayParm;
