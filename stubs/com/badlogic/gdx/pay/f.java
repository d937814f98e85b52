// Stand-in for gdx-pay's PurchaseObserver (obfuscated name f).
package com.badlogic.gdx.pay;

public interface f {
    void a(); // install finished

    void a(h transaction); // purchase succeeded

    void a(Throwable e); // purchase error

    void a(h[] transactions); // restore result

    void b(); // purchase cancelled
}
