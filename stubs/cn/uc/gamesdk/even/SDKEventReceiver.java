// Stand-in for the channel's game SDK, which no registry serves: its @Subscribe methods get the
// SDK's events.
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
