/*
 * Pay callback whose success handler does nothing.
 */
package com.torteren.secondmoveliveproject.activity.circle

import app.matchui.RechargeDialog

class CircleDetailRechargeCallback : RechargeDialog.PayCallback {
    override fun onPaySuccess() {
    }
}
