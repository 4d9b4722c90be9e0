/*
 * Background countdown for the verification-code button. While activity.countdownSeconds is
 * positive, it posts a -9 tick to verifyCodeHandler, sleeps one second and decrements the counter.
 * When the counter reaches zero it posts a single -8 message.
 */
package com.pelnebex.huyan365.activity;

class VerifyCodeCountdown
    implements Runnable
{

    final VerifyCodeHandler handler;

    VerifyCodeCountdown(VerifyCodeHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        // Starting from 30, this posts 30 ticks about one second apart, followed by the finish
        // message.
        do
        {
            if(handler.activity.countdownSeconds <= 0)
                break;
            handler.activity.verifyCodeHandler.sendEmptyMessage(-9);
            if(handler.activity.countdownSeconds <= 0)
                break;
            try
            {
                Thread.sleep(1000L);
            }
            catch(InterruptedException e)
            {
                // An interrupt does not end the loop; the counter is still decremented after it.
                e.printStackTrace();
            }
            handler.activity.countdownSeconds--;
        } while(true);
        handler.activity.verifyCodeHandler.sendEmptyMessage(-8);
    }
}
