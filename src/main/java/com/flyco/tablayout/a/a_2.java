package com.flyco.tablayout.a;

/**
 * Implementers receive a position argument through both Q and R.
 */
public interface a_2 {

    void Q(int position);

    void R(int position);
}
