/*
 * Declares a single no-argument hook, doUpdate, for implementers to carry out an update.
 */
package com.jaldeza.system.base.commoninterface;

public interface IUpdateSysData {
    void doUpdate();
}
