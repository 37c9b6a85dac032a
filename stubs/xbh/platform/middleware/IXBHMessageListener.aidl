// Stand-in contract for the panel middleware's message listener (xbh.platform.middleware); the vendor
// SDK only registers and unregisters it.
package xbh.platform.middleware;

interface IXBHMessageListener {
}
