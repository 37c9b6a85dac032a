// Stand-in contract for the panel middleware's upgrade callback (xbh.platform.middleware): status 1 is a failure.
package xbh.platform.middleware;

interface IUpgradeStatusListener {
    void notifyMessage(int status, int value, int total);
}
