/*
 * Callback interface that receives the newly selected input as a SourceEnum value.
 */
package com.jaldeza.common;

public interface ISourceChangeListener {
     void onSourceChanged(SourceEnum sourceEnum);
}
