/*
 * Holds one reverse-geocoded address: its text parts, the picked point, the device location, an
 * active flag and the owning fragment. The static DaoSession from the application is used to
 * resolve local Estado and Cidade rows. getByLike matches state and city names by substring.
 * getEstadoTag and getCidadeTag match the stored idState and idCity against the IdCodigo columns.
 */
package br.com.obtarix.util.view.address;

import androidx.fragment.app.Fragment;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Cidade;
import br.com.obtarix.db.CidadeDao;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.EstadoDao;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AddreessMap {
    private String address;
    private String city;
    private String adminArea;
    private String thoroughfare;
    private String subLocality;
    private String state;
    private String country;
    private String postalCode;
    private String knownName;
    private LatLng latLng;

    /**
     * AddressPresenterImpl sets this to true when the geocoder returned an address and false for
     * its empty placeholder.
     */
    private boolean isAtivo;

    /**
     * transient keeps the session out of Java serialization. It is fetched once, when the object
     * is built.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * AddressPresenterImpl fills this with (0.0, 0.0) when no device location is available.
     */
    private LatLng myLocation;
    /**
     * These are compared with IdCodigo, not the primary key, and AddressPresenterImpl always sets
     * them to 0.
     */
    private int idCity;
    private int idState;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private Fragment fragment;

    public AddreessMap() {
    }

    /**
     * Unlike the setters, the parameters take idCity before idState, so check the order when
     * calling it.
     */
    public AddreessMap(boolean isAtivo ,LatLng myLocation, int idCity, int idState ,String address, String city, String adminArea, String thoroughfare, String subLocality, String state, String country, String postalCode, String knownName, LatLng latLng, Fragment fragment) {
        this.isAtivo = isAtivo;
        this.myLocation = myLocation;
        this.idState = idState;
        this.idCity = idCity;
        this.address = address;
        this.city = city;
        this.adminArea = adminArea;
        this.thoroughfare = thoroughfare;
        this.subLocality = subLocality;
        this.state = state;
        this.country = country;
        this.postalCode = postalCode;
        this.knownName = knownName;
        this.latLng = latLng;
        this.fragment = fragment;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getKnownName() {
        return knownName;
    }

    public void setKnownName(String knownName) {
        this.knownName = knownName;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public boolean isAtivo() {
        return isAtivo;
    }

    public void setAtivo(boolean ativo) {
        isAtivo = ativo;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public void setSubLocality(String mSubLocality) {
        this.subLocality = mSubLocality;
    }

    public String getThoroughfare() {
        return thoroughfare;
    }

    public void setThoroughfare(String thoroughfare) {
        this.thoroughfare = thoroughfare;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public int getIdCity() {
        return idCity;
    }

    public void setIdCity(int idCity) {
        this.idCity = idCity;
    }

    public int getIdState() {
        return idState;
    }

    public void setIdState(int idState) {
        this.idState = idState;
    }

    public LatLng getMyLocation() {
        return myLocation;
    }

    public void setMyLocation(LatLng myLocation) {
        this.myLocation = myLocation;
    }

    /**
     * Returns the first state whose name contains estado, or null when estado is null, empty or
     * unmatched. Cities whose names contain cidade and that belong to that state are attached to
     * cidadeList only when at least one matches, so cidadeList is otherwise left as loaded. Unlike
     * the tag lookups, this reads a fresh session instead of the field.
     */
    public Estado getByLike(final String estado, final String cidade) {
        final DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<Estado> list = null;
        if(estado != null && !estado.isEmpty()) {
            // The input is wrapped in % wildcards for a substring match, so any % or _ inside it
            // also act as wildcards.
            list = daoSession.getEstadoDao().queryBuilder().where(EstadoDao.Properties.Nome.like("%"+estado+"%")).list();
            if(!list.isEmpty()) {
                // Several states can match. Only the first row in query order is used.
                Estado estado_ = list.get(0);

                if(cidade != null && !cidade.isEmpty()) {
                    // Both conditions must hold: the city belongs to the chosen state's id and its
                    // name contains the search text.
                    List<Cidade> cidadeListTemp = daoSession.getCidadeDao().queryBuilder().where(CidadeDao.Properties.EstadoId.eq(estado_.getId()), CidadeDao.Properties.Nome.like("%"+cidade+"%")).list();

                    if(!cidadeListTemp.isEmpty()) {
                        estado_.cidadeList = cidadeListTemp;
                    }
                }
                return estado_;
            } else return null;
        } else return null;
    }

    public Estado getEstadoTag() {
        try {
            QueryBuilder<Estado> estadoQueryBuilder = daoSession.getEstadoDao().queryBuilder();
            estadoQueryBuilder.where(EstadoDao.Properties.IdCodigo.eq(getIdState()));
            // unique() returns null when no row matches. If more than one row matches it throws,
            // and the catch also turns that into null.
            return estadoQueryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }

    public Cidade getCidadeTag() {
        try {
            QueryBuilder<Cidade> cidadeQueryBuilder  = daoSession.getCidadeDao().queryBuilder();
            cidadeQueryBuilder.where(CidadeDao.Properties.IdCodigo.eq(getIdCity()));
            // Same as getEstadoTag: no match, several matches or any query error all give null.
            return cidadeQueryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }
}
