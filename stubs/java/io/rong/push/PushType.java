// Stand-in for RongCloud push: the channel a push notification came through.
package io.rong.push;

public enum PushType {
}
