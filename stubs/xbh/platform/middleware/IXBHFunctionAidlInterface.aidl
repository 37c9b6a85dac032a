// Stand-in contract for the panel middleware's function binder (xbh.platform.middleware), reached
// through the "xbh" system service: the string-returning call the vendor SDK makes.
package xbh.platform.middleware;

interface IXBHFunctionAidlInterface {
    String executeFunc_S(int funcId, int arg1, int arg2, int arg3, String json);
}
