// Stand-in for the UC ad SDK (an ad service, not rebuilt here).
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
