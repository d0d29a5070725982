/*
 * Lists URL threat categories; declaration order fixes the numeric codes parsed into them.
 */
package app.scan.url;

/**
 * Url threat categories
 * 
 */
public enum ThreatCategory {
	Unknown, 
	Malware, 
	Adult, 
	Abortion, 
	Storage, 
	Weapon, 
	Game, 
	Proxy, 
	Spam, 
	Social;
}
