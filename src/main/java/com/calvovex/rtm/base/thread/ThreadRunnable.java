/*
 * Base task that carries a thread priority, clamped to 1..10 with 5 as default, for the executor's
 * thread factory to read.
 */
package com.calvovex.rtm.base.thread;

public abstract class ThreadRunnable  implements Runnable{

	private int priority = 5;

	public ThreadRunnable (){
		
	}

	public ThreadRunnable(int pri) {
		if (pri < 1) {
			pri = 1;
		}
		else if (pri > 10) {
			pri = 10;
		}
		this.priority = pri;
	}

	public int getPriority() {
		return priority;
	}
	
	public void executeOnMainThread(){
		
	}
	
	public abstract void run();
}
