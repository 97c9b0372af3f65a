// Stand-in for ShareSDK (cn.sharesdk), stand-in, not rebuilt: a sharing service; a platform shared to (the callers read nothing from it).
package cn.sharesdk.framework;

public class Platform {
}
