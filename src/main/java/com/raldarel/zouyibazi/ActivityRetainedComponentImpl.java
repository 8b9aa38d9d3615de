package com.raldarel.zouyibazi;

public final class ActivityRetainedComponentImpl implements y1.a_2, y1.f, z1.a_2 {
    public final ActivityRetainedComponentImpl self = this;

    public final SingletonComponentImpl singleton;

    public final a2.d_2 viewModelComponentBuilderProvider;

    public ActivityRetainedComponentImpl(
            SingletonComponentImpl singleton) {
        this.singleton = singleton;

        // A ViewModelBuilderProvider is never an a2.a_2, so the branch below always wraps it.
        a2.d_2 provider = new ViewModelBuilderProvider();
        // Wrap the provider so that it is created only once
        if (!(provider instanceof a2.a_2)) {
            a2.a_2 cached = new a2.a_2();
            cached.b = a2.a_2.c;
            cached.a = provider;
            provider = cached;
        }
        this.viewModelComponentBuilderProvider = provider;
    }
}
