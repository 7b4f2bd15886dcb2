// Stand-in for the channel's game SDK, which no registry serves.
package cn.uc.gamesdk.open;

public enum UCOrientation {
	PORTRAIT
}
