/*
 * Marker class whose only content is the BindingBuildInfo annotation.
 */
package com.obrirel.lekang;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
