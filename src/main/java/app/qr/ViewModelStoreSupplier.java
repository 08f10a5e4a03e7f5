package app.qr;

import functions.Function0;
import jvm.Lambda;

/**
 * Lazy supplier chosen by kind. Kinds 0 and 2 return d() of the component; kind 1 and any other
 * value return f().
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0
{
    public final int kind;
    public final androidx.activity.m_2 $this_viewModels;
    
    public ViewModelStoreSupplier(androidx.activity.m_2 component, int n) 
    {
        super(0);
        this.kind = n;
        this.$this_viewModels = component;
    }

    @Override
    public final Object invoke() 
    {
        switch(kind)
        {
            case 0:
                return this.$this_viewModels.d();
            case 1:
                return this.$this_viewModels.f();
            case 2:
                return this.$this_viewModels.d();
            default:
                return this.$this_viewModels.f();
        }
    }
}
