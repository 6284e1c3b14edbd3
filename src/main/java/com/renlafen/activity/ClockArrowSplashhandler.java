/*
 * Runs ClockArrow.InitBackGround as a Runnable and discards any exception it throws.
 */
package com.renlafen.activity;

class ClockArrowSplashhandler implements Runnable  
{
	final ClockArrow clockArrow;
	ClockArrowSplashhandler(ClockArrow arrow)
	{
		clockArrow = arrow;
	}
	
	public void run() 
	{   
		try{
			clockArrow.InitBackGround();
		}catch(Exception ex)
		{
			
		}
	}
}
