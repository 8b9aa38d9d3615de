package com.raldarel.zouyibazi;

public final class ViewModelBuilderProvider implements a2.d_2 {
    @Override
    public final Object get() {
        return new x1.d_2();
    }
}
