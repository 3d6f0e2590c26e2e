// Stands in for SmoothRefreshLayout's (me.dkzwm.widget.srl, not served) indicator: how far the content is pulled.
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
    int getCurrentPos();
}
