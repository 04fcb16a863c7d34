/*
 * Builds a value object of four labelled action badges: Source, Website, Sponsor and View license,
 * each paired with a vector icon. Each icon is assembled from path commands into a
 * VectorIconBuilder and filled with a black SolidFill. The built icon is kept in a static
 * cachedIcon field, so later instances reuse the same objects. The labels are fixed literals.
 * equals, hashCode and toString all work from the eight label and icon fields. hashCode and
 * toString also carry four enabled flags, and these are constant.
 */
package unnamed;

import java.util.ArrayList;

public final class LibraryActionBadges {
    /**
     * The four label and icon pairs are set once by the constructor and never change afterwards.
     */
    public final String source;
    public final VectorIcon sourceIcon;
    public final String website;
    public final VectorIcon websiteIcon;
    public final String sponsor;
    public final VectorIcon sponsorIcon;
    public final String viewLicense;
    public final VectorIcon viewLicenseIcon;

    /**
     * When a cache is empty, the path commands are appended to the path's node list, passed to
     * VectorIconBuilder.addPath, and the built icon is written back to the cache; a non-null cache
     * skips the whole block.
     */
    public LibraryActionBadges() {
        // Each icon is built once and cached in its holder.
        VectorIcon codeIcon = CodeIconKt.cachedIcon;
        if (codeIcon == null) {
            // The name string and the numeric arguments go straight to the builder; all four icons
            // use the same values apart from the name.
            VectorIconBuilder builder = new VectorIconBuilder("code_xml", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);
            SolidFill fill = new SolidFill(Color.Black);
            int fillType = PathDefaults.fillType;
            IconPathBuilder path = new IconPathBuilder((byte) 3);
            // nodes is the same list as path.nodes, so commands added through path and nodes added
            // directly land in one ordered list.
            ArrayList nodes = path.nodes;
            // Relative steps are offsets from the previous end point: from (40, 480) the step
            // (200, -200) ends at (240, 280), and the step (56, 56) then reaches (296, 336).
            path.moveTo(240.0F, 680.0F);
            // Appends an absolute line node directly to the list, taking the first edge from the
            // start at (240, 680) to (40, 480).
            nodes.add(new LineToNode(40.0F, 480.0F));
            path.lineToRelative(200.0F, -200.0F);
            path.lineToRelative(56.0F, 56.0F);
            path.lineToRelative(-143.0F, 144.0F);
            path.lineToRelative(143.0F, 144.0F);
            path.lineToRelative(-56.0F, 56.0F);
            path.close();
            // close returns the current point to the subpath start at (240, 680), so this move
            // lands at (418, 812).
            path.moveToRelative(178.0F, 132.0F);
            path.lineToRelative(-76.0F, -24.0F);
            path.lineToRelative(200.0F, -640.0F);
            path.lineToRelative(76.0F, 24.0F);
            path.lineToRelative(-200.0F, 640.0F);
            path.close();
            // The previous subpath closes back at (418, 812), so this move reaches (720, 680).
            path.moveToRelative(302.0F, -132.0F);
            path.lineToRelative(-56.0F, -56.0F);
            path.lineToRelative(143.0F, -144.0F);
            path.lineToRelative(-143.0F, -144.0F);
            path.lineToRelative(56.0F, -56.0F);
            path.lineToRelative(200.0F, 200.0F);
            path.lineToRelative(-200.0F, 200.0F);
            path.close();
            // Each icon passes these same addPath arguments after its own node list.
            VectorIconBuilder.addPath(builder, nodes, fill, 0.0F, 0, 4.0F);
            codeIcon = builder.build();
            CodeIconKt.cachedIcon = codeIcon;
        }
        VectorIcon linkIcon = IcLinkIconKt.cachedIcon;
        if (linkIcon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("link_2", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);
            SolidFill fill = new SolidFill(Color.Black);
            int fillType = PathDefaults.fillType;
            IconPathBuilder path = new IconPathBuilder((byte) 3);
            ArrayList nodes = path.nodes;
            path.moveTo(318.0F, 840.0F);
            path.quadToRelative(-82.0F, 0.0F, -140.0F, -58.0F);
            // A reflective quad takes its control point from the reflection of the previous quad's
            // control point, which is why every reflective command in these paths follows a quad
            // command.
            path.reflectiveQuadToRelative(-58.0F, -140.0F);
            path.quadToRelative(0.0F, -40.0F, 15.0F, -76.0F);
            path.reflectiveQuadToRelative(43.0F, -64.0F);
            path.lineToRelative(134.0F, -133.0F);
            path.lineToRelative(56.0F, 56.0F);
            path.lineToRelative(-134.0F, 134.0F);
            path.quadToRelative(-17.0F, 17.0F, -25.5F, 38.5F);
            // Absolute and relative forms are mixed here; reflectiveQuadTo(200, 642) ends at that
            // absolute point, wherever the previous quad ended.
            path.reflectiveQuadTo(200.0F, 642.0F);
            path.quadToRelative(0.0F, 49.0F, 34.5F, 83.5F);
            path.reflectiveQuadTo(318.0F, 760.0F);
            path.quadToRelative(23.0F, 0.0F, 45.0F, -8.5F);
            path.reflectiveQuadToRelative(39.0F, -25.5F);
            path.lineToRelative(133.0F, -134.0F);
            path.lineToRelative(57.0F, 57.0F);
            path.lineToRelative(-134.0F, 133.0F);
            path.quadToRelative(-28.0F, 28.0F, -64.0F, 43.0F);
            path.reflectiveQuadToRelative(-76.0F, 15.0F);
            path.close();
            path.moveToRelative(79.0F, -220.0F);
            path.lineToRelative(-57.0F, -57.0F);
            path.lineToRelative(223.0F, -223.0F);
            path.lineToRelative(57.0F, 57.0F);
            path.lineToRelative(-223.0F, 223.0F);
            path.close();
            path.moveToRelative(251.0F, -28.0F);
            path.lineToRelative(-56.0F, -57.0F);
            path.lineToRelative(134.0F, -133.0F);
            path.quadToRelative(17.0F, -17.0F, 25.0F, -38.0F);
            path.reflectiveQuadToRelative(8.0F, -44.0F);
            path.quadToRelative(0.0F, -50.0F, -34.0F, -85.0F);
            path.reflectiveQuadToRelative(-84.0F, -35.0F);
            path.quadToRelative(-23.0F, 0.0F, -44.5F, 8.5F);
            path.reflectiveQuadTo(558.0F, 234.0F);
            // Appended directly to nodes as an absolute line from the end of the preceding
            // reflective quad at (558, 234).
            nodes.add(new LineToNode(425.0F, 368.0F));
            path.lineToRelative(-57.0F, -56.0F);
            path.lineToRelative(134.0F, -134.0F);
            path.quadToRelative(28.0F, -28.0F, 64.0F, -43.0F);
            path.reflectiveQuadToRelative(76.0F, -15.0F);
            path.quadToRelative(82.0F, 0.0F, 139.5F, 58.0F);
            path.reflectiveQuadTo(839.0F, 319.0F);
            path.quadToRelative(0.0F, 39.0F, -14.5F, 75.0F);
            path.reflectiveQuadTo(782.0F, 458.0F);
            nodes.add(new LineToNode(648.0F, 592.0F));
            path.close();
            VectorIconBuilder.addPath(builder, nodes, fill, 0.0F, 0, 4.0F);
            linkIcon = builder.build();
            IcLinkIconKt.cachedIcon = linkIcon;
        }
        VectorIcon attachMoneyIcon = AttachMoneyIconKt.cachedIcon;
        if (attachMoneyIcon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("attach_money", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);
            SolidFill fill = new SolidFill(Color.Black);
            int fillType = PathDefaults.fillType;
            IconPathBuilder path = new IconPathBuilder((byte) 3);
            ArrayList nodes = path.nodes;
            path.moveTo(441.0F, 840.0F);
            // Vertical and horizontal steps change only one coordinate: from (441, 840) the step
            // -86 ends at (441, 754).
            path.verticalLineToRelative(-86.0F);
            path.quadToRelative(-53.0F, -12.0F, -91.5F, -46.0F);
            path.reflectiveQuadTo(293.0F, 612.0F);
            path.lineToRelative(74.0F, -30.0F);
            path.quadToRelative(15.0F, 48.0F, 44.5F, 73.0F);
            path.reflectiveQuadToRelative(77.5F, 25.0F);
            path.quadToRelative(41.0F, 0.0F, 69.5F, -18.5F);
            path.reflectiveQuadTo(587.0F, 604.0F);
            path.quadToRelative(0.0F, -35.0F, -22.0F, -55.5F);
            path.reflectiveQuadTo(463.0F, 502.0F);
            path.quadToRelative(-86.0F, -27.0F, -118.0F, -64.5F);
            path.reflectiveQuadTo(313.0F, 346.0F);
            path.quadToRelative(0.0F, -65.0F, 42.0F, -101.0F);
            path.reflectiveQuadToRelative(86.0F, -41.0F);
            path.verticalLineToRelative(-84.0F);
            path.horizontalLineToRelative(80.0F);
            path.verticalLineToRelative(84.0F);
            path.quadToRelative(50.0F, 8.0F, 82.5F, 36.5F);
            path.reflectiveQuadTo(651.0F, 310.0F);
            path.lineToRelative(-74.0F, 32.0F);
            path.quadToRelative(-12.0F, -32.0F, -34.0F, -48.0F);
            path.reflectiveQuadToRelative(-60.0F, -16.0F);
            path.quadToRelative(-44.0F, 0.0F, -67.0F, 19.5F);
            path.reflectiveQuadTo(393.0F, 346.0F);
            path.quadToRelative(0.0F, 33.0F, 30.0F, 52.0F);
            path.reflectiveQuadToRelative(104.0F, 40.0F);
            path.quadToRelative(69.0F, 20.0F, 104.5F, 63.5F);
            path.reflectiveQuadTo(667.0F, 602.0F);
            path.quadToRelative(0.0F, 71.0F, -42.0F, 108.0F);
            path.reflectiveQuadToRelative(-104.0F, 46.0F);
            path.verticalLineToRelative(84.0F);
            path.horizontalLineToRelative(-80.0F);
            path.close();
            VectorIconBuilder.addPath(builder, nodes, fill, 0.0F, 0, 4.0F);
            attachMoneyIcon = builder.build();
            AttachMoneyIconKt.cachedIcon = attachMoneyIcon;
        }
        // Unlike the other blocks, this one has no local alias and passes path.nodes to addPath
        // directly.
        VectorIcon licenseIcon = LicenseIconKt.cachedIcon;
        if (licenseIcon == null) {
            VectorIconBuilder builder = new VectorIconBuilder("license", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);
            SolidFill fill = new SolidFill(Color.Black);
            int fillType = PathDefaults.fillType;
            IconPathBuilder path = new IconPathBuilder((byte) 3);
            path.moveTo(480.0F, 520.0F);
            path.quadToRelative(-50.0F, 0.0F, -85.0F, -35.0F);
            path.reflectiveQuadToRelative(-35.0F, -85.0F);
            path.quadToRelative(0.0F, -50.0F, 35.0F, -85.0F);
            path.reflectiveQuadToRelative(85.0F, -35.0F);
            path.quadToRelative(50.0F, 0.0F, 85.0F, 35.0F);
            path.reflectiveQuadToRelative(35.0F, 85.0F);
            path.quadToRelative(0.0F, 50.0F, -35.0F, 85.0F);
            path.reflectiveQuadToRelative(-85.0F, 35.0F);
            path.close();
            // moveTo starts a new absolute subpath once the first one has been closed.
            path.moveTo(240.0F, 920.0F);
            path.verticalLineToRelative(-309.0F);
            path.quadToRelative(-38.0F, -42.0F, -59.0F, -96.0F);
            path.reflectiveQuadToRelative(-21.0F, -115.0F);
            path.quadToRelative(0.0F, -134.0F, 93.0F, -227.0F);
            path.reflectiveQuadToRelative(227.0F, -93.0F);
            path.quadToRelative(134.0F, 0.0F, 227.0F, 93.0F);
            path.reflectiveQuadToRelative(93.0F, 227.0F);
            path.quadToRelative(0.0F, 61.0F, -21.0F, 115.0F);
            path.reflectiveQuadToRelative(-59.0F, 96.0F);
            path.verticalLineToRelative(309.0F);
            path.lineToRelative(-240.0F, -80.0F);
            path.lineToRelative(-240.0F, 80.0F);
            path.close();
            path.moveToRelative(240.0F, -280.0F);
            path.quadToRelative(100.0F, 0.0F, 170.0F, -70.0F);
            path.reflectiveQuadToRelative(70.0F, -170.0F);
            path.quadToRelative(0.0F, -100.0F, -70.0F, -170.0F);
            path.reflectiveQuadToRelative(-170.0F, -70.0F);
            path.quadToRelative(-100.0F, 0.0F, -170.0F, 70.0F);
            path.reflectiveQuadToRelative(-70.0F, 170.0F);
            path.quadToRelative(0.0F, 100.0F, 70.0F, 170.0F);
            path.reflectiveQuadToRelative(170.0F, 70.0F);
            path.close();
            path.moveTo(320.0F, 801.0F);
            path.lineToRelative(160.0F, -41.0F);
            path.lineToRelative(160.0F, 41.0F);
            path.verticalLineToRelative(-124.0F);
            path.quadToRelative(-35.0F, 20.0F, -75.5F, 31.5F);
            path.reflectiveQuadTo(480.0F, 720.0F);
            path.quadToRelative(-44.0F, 0.0F, -84.5F, -11.5F);
            path.reflectiveQuadTo(320.0F, 677.0F);
            path.verticalLineToRelative(124.0F);
            path.close();
            path.moveToRelative(160.0F, -62.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill, 0.0F, 0, 4.0F);
            licenseIcon = builder.build();
            LicenseIconKt.cachedIcon = licenseIcon;
        }
        // The icons are the objects held in the caches, whether they were built just now or by an
        // earlier instance.
        this.source = "Source";
        this.sourceIcon = codeIcon;
        this.website = "Website";
        this.websiteIcon = linkIcon;
        this.sponsor = "Sponsor";
        this.sponsorIcon = attachMoneyIcon;
        this.viewLicense = "View license";
        this.viewLicenseIcon = licenseIcon;
    }

    /**
     * Compares all eight fields with equals. Every instance gets the same literals and the cached
     * icons, so two instances are equal whenever their icon objects compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryActionBadges)) {
            return false;
        }
        LibraryActionBadges libraryActionBadges = (LibraryActionBadges) obj;
        return this.source.equals(libraryActionBadges.source) && this.sourceIcon.equals(libraryActionBadges.sourceIcon) && this.website.equals(libraryActionBadges.website) && this.websiteIcon.equals(libraryActionBadges.websiteIcon) && this.sponsor.equals(libraryActionBadges.sponsor) && this.sponsorIcon.equals(libraryActionBadges.sponsorIcon) && this.viewLicense.equals(libraryActionBadges.viewLicense) && this.viewLicenseIcon.equals(libraryActionBadges.viewLicenseIcon);
    }

    /**
     * The seed and the first three combine calls fold in the constant flags. Each label and icon
     * is then added in field order, and these are the fields equals compares, so equal instances
     * get equal hashes.
     */
    @Override
    public final int hashCode() {
        // The four enabled flags are always true.
        int hash = Hashing.combine(Hashing.combine(Hashing.combine(Hashing.combine(Boolean.hashCode(true) * 31, 31, true), 31, true), 31, true), 31, this.source);
        int hash1 = Hashing.combine((this.sourceIcon.hashCode() + hash) * 31, 31, this.website);
        int hash2 = Hashing.combine((this.websiteIcon.hashCode() + hash1) * 31, 31, this.sponsor);
        int hash3 = Hashing.combine((this.sponsorIcon.hashCode() + hash2) * 31, 31, this.viewLicense);
        return this.viewLicenseIcon.hashCode() + hash3;
    }

    /**
     * The four enabled flags are written as literal true, matching the constants folded into
     * hashCode.
     */
    @Override
    public final String toString() {
        return "LibraryActionBadges(sourceEnabled=true, websiteEnabled=true, sponsorEnabled=true, licenseEnabled=true, source="
                + this.source + ", sourceIcon=" + this.sourceIcon + ", website=" + this.website + ", websiteIcon=" + this.websiteIcon
                + ", sponsor=" + this.sponsor + ", sponsorIcon=" + this.sponsorIcon + ", viewLicense=" + this.viewLicense
                + ", viewLicenseIcon=" + this.viewLicenseIcon + ")";
    }
}
