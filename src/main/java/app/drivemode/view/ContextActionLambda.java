package app.drivemode.view;

import android.content.Context;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

public final class ContextActionLambda extends l implements s0.v.b.l<Context, o> {
    public final RouteSuggestionShownLambda this$0;

    public ContextActionLambda(RouteSuggestionShownLambda parent) {
        super(1);
        this.this$0 = parent;
    }

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        // Asks the route suggestion view, three enclosing lambdas up, to request a route. A null
        // context ends in a throw.
        if (context != null) {
            this.this$0.this$0.this$0.routeSuggestionView.requestRoute();
            return o.a;
        }
        k.a("$receiver");
        throw null;
    }
}
