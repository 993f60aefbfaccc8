// Stand-in for the vivo ad SDK (an ad service, not served here): a location the app may hand over.
package com.vivo.mobilead.model;

public class VLocation {
}
