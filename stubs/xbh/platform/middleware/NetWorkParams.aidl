// Stand-in declaration of the panel middleware's network parameters parcelable (xbh.platform.middleware).
package xbh.platform.middleware;

parcelable NetWorkParams;
