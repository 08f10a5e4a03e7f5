package app.qr;

import runtime.Intrinsics;

public final class TwoPageAdapter extends androidx.viewpager2.adapter.e_2
{
    public TwoPageAdapter(androidx.appcompat.app.l_2 component) 
    {
        super(component);
        Intrinsics.checkNotNullParameter(component, "activity");
    }


    @Override
    public final int a() 
    {
        // Always two pages, so positions are only 0 and 1.
        return 2;
    }


}
