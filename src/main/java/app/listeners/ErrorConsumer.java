package app.listeners;

import e.a.a.f.g_2;
import kr.co.cysaria.myremind.activity.MainActivity;

public final class ErrorConsumer implements g_2 {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // Any argument that is not a Throwable throws ClassCastException here.
        Throwable th = (Throwable) obj;
        int i = MainActivity.DEFAULT_CODE;
    }
}
