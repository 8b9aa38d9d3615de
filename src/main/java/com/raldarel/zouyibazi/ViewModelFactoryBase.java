/*
 * Abstract type that joins the view-model factories entry point with GeneratedComponent, for
 * ViewModelFactoryImpl to extend.
 */
package com.raldarel.zouyibazi;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelFactoryBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent
{
}
