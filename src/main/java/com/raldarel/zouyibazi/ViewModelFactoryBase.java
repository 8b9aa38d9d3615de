package com.raldarel.zouyibazi;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Abstract and empty. All behaviour comes from subclasses such as ViewModelFactoryImpl.
 */
public abstract class ViewModelFactoryBase implements HiltViewModelFactory.b, z1.a_2
{
}
